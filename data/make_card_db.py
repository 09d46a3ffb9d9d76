#!/usr/bin/env python3
"""Makes the card database asset src/main/assets/top10v62_encrypted.sqlite (plain SQLite, the schema
CardDatabase reads) and the empty legacy file src/main/assets/pes_vres_core_data.v1.sqlite.

The cards are the project's own: lists of things (fruits, countries, ...) cut into cards by letter
range, and number and alphabet cards made by rule. Output is the same on every run (fixed seed).
Run from the project root: python3 data/make_card_db.py
"""
import os
import random
import sqlite3
import statistics
import string

OUT = os.path.join('src', 'main', 'assets')
rnd = random.Random(62)

CATEGORIES = ['Food and drink', 'Animals', 'Geography', 'Home', 'Sport and games', 'People', 'Numbers', 'Letters and words']

# category, what one answer is, items
POOLS = [
    (0, 'fruit', 'apple apricot avocado banana blackberry blueberry cherry coconut cranberry date fig grape grapefruit guava kiwi '
                 'lemon lime lychee mandarin mango melon nectarine olive orange papaya passion-fruit peach pear persimmon pineapple '
                 'plum pomegranate quince raspberry redcurrant strawberry tangerine watermelon'),
    (0, 'vegetable', 'artichoke asparagus aubergine beetroot broccoli cabbage carrot cauliflower celery chard chickpea courgette '
                     'cucumber fennel garlic kale leek lentil lettuce okra onion parsnip pea pepper potato pumpkin radish rocket '
                     'shallot spinach swede sweetcorn tomato turnip watercress yam'),
    (0, 'drink', 'cocoa coffee cola espresso frappe iced-tea juice kefir lemonade milk milkshake mineral-water orangeade '
                 'smoothie soda soup-broth sparkling-water tea tonic-water yoghurt-drink'),
    (0, 'thing you can bake', 'bagel baguette biscuit bread brioche brownie cake cheesecake cookie croissant crumble cupcake '
                              'flapjack focaccia gingerbread lasagne macaroon meringue moussaka muffin pie pizza pretzel '
                              'quiche scone shortbread spanakopita strudel tart'),
    (0, 'herb or spice', 'anise basil bay-leaf cardamom chilli chives cinnamon clove coriander cumin dill fennel-seed ginger '
                         'marjoram mint mustard nutmeg oregano paprika parsley pepper rosemary saffron sage sesame tarragon '
                         'thyme turmeric vanilla'),
    (1, 'mammal', 'aardvark antelope badger bat bear beaver bison camel cat cheetah chimpanzee deer dog dolphin donkey elephant '
                  'ferret fox giraffe goat gorilla hamster hare hedgehog hippo horse hyena jaguar kangaroo koala leopard lion '
                  'llama lynx meerkat mole monkey moose mouse otter panda pig porcupine rabbit raccoon rhino seal sheep '
                  'skunk sloth squirrel tiger walrus weasel whale wolf zebra'),
    (1, 'bird', 'albatross blackbird budgie canary chicken cockatoo crane crow cuckoo dove duck eagle emu falcon flamingo goose '
                'gull hawk heron hummingbird jay kingfisher kiwi magpie nightingale ostrich owl parrot peacock pelican penguin '
                'pheasant pigeon puffin quail raven robin sparrow stork swallow swan toucan turkey vulture woodpecker wren'),
    (1, 'sea creature', 'anchovy barracuda clam cod coral crab cuttlefish dolphin eel haddock halibut herring jellyfish '
                        'lobster mackerel manta-ray mussel octopus oyster plankton prawn sardine scallop sea-horse sea-urchin '
                        'shark shrimp squid starfish swordfish tuna turtle whale'),
    (1, 'insect or bug', 'ant aphid bee beetle bumblebee butterfly caterpillar centipede cicada cockroach cricket dragonfly '
                         'earwig firefly flea fly gnat grasshopper hornet ladybird locust mantis mayfly midge mosquito moth '
                         'scorpion silkworm spider stick-insect termite tick wasp weevil woodlouse'),
    (2, 'European country', 'Albania Andorra Austria Belarus Belgium Bosnia Bulgaria Croatia Cyprus Czechia Denmark Estonia '
                            'Finland France Germany Greece Hungary Iceland Ireland Italy Kosovo Latvia Liechtenstein Lithuania '
                            'Luxembourg Malta Moldova Monaco Montenegro Netherlands North-Macedonia Norway Poland Portugal '
                            'Romania San-Marino Serbia Slovakia Slovenia Spain Sweden Switzerland Ukraine United-Kingdom'),
    (2, 'African country', 'Algeria Angola Benin Botswana Burkina-Faso Burundi Cameroon Chad Comoros Congo Djibouti Egypt '
                           'Eritrea Eswatini Ethiopia Gabon Gambia Ghana Guinea Kenya Lesotho Liberia Libya Madagascar Malawi '
                           'Mali Mauritania Mauritius Morocco Mozambique Namibia Niger Nigeria Rwanda Senegal Seychelles '
                           'Sierra-Leone Somalia South-Africa Sudan Tanzania Togo Tunisia Uganda Zambia Zimbabwe'),
    (2, 'Asian country', 'Afghanistan Bahrain Bangladesh Bhutan Brunei Cambodia China Georgia India Indonesia Iran Iraq Israel '
                         'Japan Jordan Kazakhstan Kuwait Kyrgyzstan Laos Lebanon Malaysia Maldives Mongolia Myanmar Nepal '
                         'Oman Pakistan Philippines Qatar Saudi-Arabia Singapore South-Korea Sri-Lanka Syria Taiwan Tajikistan '
                         'Thailand Turkey Turkmenistan Uzbekistan Vietnam Yemen'),
    (2, 'country of the Americas', 'Argentina Bahamas Barbados Belize Bolivia Brazil Canada Chile Colombia Costa-Rica Cuba '
                                   'Dominica Ecuador El-Salvador Grenada Guatemala Guyana Haiti Honduras Jamaica Mexico '
                                   'Nicaragua Panama Paraguay Peru Suriname Trinidad Uruguay USA Venezuela'),
    (2, 'capital city', 'Amsterdam Athens Bangkok Beijing Berlin Bern Brussels Bucharest Budapest Buenos-Aires Cairo Canberra '
                        'Copenhagen Dublin Helsinki Jakarta Kyiv Lima Lisbon Ljubljana London Madrid Manila Mexico-City Moscow '
                        'Nairobi New-Delhi Nicosia Oslo Ottawa Paris Prague Riga Rome Santiago Seoul Sofia Stockholm Tallinn '
                        'Tokyo Valletta Vienna Vilnius Warsaw Wellington Zagreb'),
    (2, 'Greek island', 'Aegina Alonissos Amorgos Andros Chios Corfu Crete Folegandros Hydra Ikaria Ithaca Kalymnos Karpathos '
                        'Kea Kefalonia Kos Kythira Lefkada Lesbos Limnos Milos Mykonos Naxos Paros Patmos Poros Rhodes '
                        'Salamina Samos Samothrace Santorini Serifos Sifnos Skiathos Skopelos Spetses Symi Syros Thassos '
                        'Tinos Zakynthos'),
    (3, 'thing in a kitchen', 'apron blender bowl bread-bin chopping-board colander cooker corkscrew cup dishwasher freezer '
                              'fridge frying-pan grater jug kettle knife ladle microwave mixer mug oven pan plate rolling-pin '
                              'saucepan scales sieve sink spatula spoon teapot tin-opener toaster tray whisk wok'),
    (3, 'piece of furniture', 'armchair bed bench bookcase bunk-bed cabinet chair chest cot couch cupboard desk dresser '
                              'footstool futon hammock high-chair lamp mirror ottoman rocking-chair shelf sideboard sofa stool '
                              'table wardrobe'),
    (3, 'tool', 'axe chisel clamp crowbar drill file hacksaw hammer hoe ladder level mallet pickaxe pliers rake sander saw '
                'scissors screwdriver shovel sledgehammer spade spanner staple-gun tape-measure trowel vice wheelbarrow '
                'wire-cutter wrench'),
    (3, 'piece of clothing', 'anorak apron belt beret bikini blazer blouse boots cap cardigan coat dress dungarees gloves '
                             'gown hat hoodie jacket jeans jumper kilt leggings mittens overalls pyjamas raincoat sandals '
                             'scarf shirt shorts skirt slippers socks suit sweatshirt swimsuit tie tights trainers trousers '
                             'T-shirt vest waistcoat'),
    (4, 'sport', 'archery athletics badminton baseball basketball biathlon bobsleigh bowling boxing canoeing climbing cricket '
                 'curling cycling darts diving fencing football golf gymnastics handball hockey judo karate lacrosse '
                 'marathon netball polo rowing rugby sailing shooting skateboarding skiing snooker snowboarding softball '
                 'squash surfing swimming table-tennis taekwondo tennis triathlon volleyball water-polo weightlifting '
                 'windsurfing wrestling'),
    (4, 'board or card game', 'backgammon battleship bingo blackjack bridge canasta checkers chess cluedo connect-four '
                              'cribbage dominoes go gin-rummy hearts jenga ludo mahjong monopoly old-maid othello pictionary '
                              'poker rummy scrabble snakes-and-ladders snap solitaire tic-tac-toe tavli trivia uno'),
    (4, 'thing used in sport', 'ball bat baton bow dart discus flippers gloves goal goggles helmet hoop hurdle javelin '
                               'mallet net oar paddle puck racket saddle shuttlecock skates ski skis stick stopwatch '
                               'surfboard tee whistle'),
    (5, 'job', 'accountant actor architect baker barber builder butcher carpenter cashier chef cleaner dentist designer '
               'doctor driver electrician engineer farmer firefighter fisherman florist gardener hairdresser journalist '
               'judge lawyer librarian lifeguard mechanic midwife musician nurse optician painter pharmacist photographer '
               'pilot plumber police-officer postman scientist secretary soldier surgeon tailor teacher vet waiter writer'),
    (5, 'part of the body', 'ankle arm back cheek chest chin ear elbow eye eyebrow eyelash finger foot forehead hand heel '
                            'hip jaw knee knuckle leg lip mouth nail neck nose palm shin shoulder stomach thigh thumb toe '
                            'tongue tooth waist wrist'),
    (5, 'musical instrument', 'accordion bagpipes banjo bass bassoon bell bongo bouzouki cello clarinet cymbals double-bass '
                              'drum flute guitar harmonica harp harpsichord horn keyboard lute lyre mandolin oboe organ '
                              'piano piccolo recorder saxophone sitar tambourine triangle trombone trumpet tuba ukulele '
                              'viola violin xylophone'),
    (5, 'way to travel', 'aeroplane ambulance bicycle boat bus cable-car canoe car coach ferry glider helicopter horse '
                         'hot-air-balloon jet-ski kayak lorry metro minibus moped motorbike raft rickshaw rocket sailboat '
                         'scooter ship skateboard sledge submarine taxi tractor train tram truck van yacht'),
    (7, 'colour', 'amber aqua beige black blue bronze brown burgundy coral cream crimson cyan gold green grey indigo ivory '
                  'khaki lavender lilac magenta maroon mauve navy olive orange peach pink purple red rose ruby scarlet '
                  'silver tan teal turquoise violet white yellow'),
    (7, 'word that rhymes with "cat"', 'at bat brat chat drat fat flat gnat hat mat pat rat sat scat slat spat splat sprat '
                                       'that vat acrobat combat cravat diplomat doormat format habitat thermostat'),
    (7, 'word that rhymes with "light"', 'bite bright fight flight fright height kite knight might night plight right '
                                         'sight site slight spite tight trite white write delight despite excite '
                                         'ignite invite polite recite tonight'),
]

# A few cards for grown-up parties (age rating 2), and answers rated adult on some general cards.
ADULT = [
    (5, 'thing people regret the morning after a party', 'dancing on tables, singing loudly, texting an ex, the last drink, '
        'the kebab, the karaoke, the photos, the dares, the taxi bill, the hangover, the tattoo, the speech'),
    (0, 'cocktail', 'mojito, margarita, daiquiri, negroni, martini, cosmopolitan, pina colada, caipirinha, bellini, '
        'spritz, sangria, old fashioned'),
    (5, 'excuse for arriving home late', 'the bus was late, my phone died, I lost my keys, I fell asleep, the party ran over, '
        'I met an old friend, there was traffic, I got lost, I was helping a friend, the film was long, I missed the last train'),
]

GREEK = ['alpha', 'beta', 'gamma', 'delta', 'epsilon', 'zeta', 'eta', 'theta', 'iota', 'kappa', 'lambda', 'mu', 'nu', 'xi',
         'omicron', 'pi', 'rho', 'sigma', 'tau', 'upsilon', 'phi', 'chi', 'psi', 'omega']


def cards():
    """(category index, title, answers, age rating) of every card."""
    out = []
    for cat, what, items in POOLS:
        words = sorted(set(w.replace('-', ' ') for w in items.split()), key=str.lower)
        chunks = max(1, len(words) // 11)
        size = len(words) / chunks
        for i in range(chunks):
            part = words[int(i * size):int((i + 1) * size)]
            first, last = part[0][0].upper(), part[-1][0].upper()
            title = 'Name a %s starting with a letter from %s to %s' % (what, first, last) if chunks > 1 else 'Name a %s' % what
            if first == last:
                title = 'Name a %s starting with %s' % (what, first)
            out.append((cat, title, part, 0 if cat in (1, 7) and i % 2 == 0 else 1))
    for cat, what, items in ADULT:
        out.append((cat, 'Name a %s' % what, [w.strip() for w in items.split(',')], 2))
    for n in range(2, 100):
        out.append((6, 'The first ten multiples of %d' % n, [str(n * k) for k in range(1, 11)], 0 if n <= 10 else 1))
    for n in range(20, 61):
        out.append((6, 'Two whole numbers above zero that add up to %d' % n,
                    ['%d + %d' % (a, n - a) for a in range(1, 12)], 1))
    for n in (48, 60, 72, 84, 90, 96, 108, 120, 144, 180, 240, 360):
        out.append((6, 'A whole number that divides %d exactly' % n, [str(d) for d in range(1, n + 1) if n % d == 0], 1))
    letters = string.ascii_uppercase
    for i in range(0, 16):
        out.append((7, 'The ten letters of the alphabet that come after %s' % letters[i], list(letters[i + 1:i + 11]), 0))
    for i in range(10, 26):
        out.append((7, 'The ten letters of the alphabet that come before %s' % letters[i], list(letters[i - 10:i]), 0))
    for i in range(0, 14):
        out.append((7, 'The ten Greek letters that come after %s' % GREEK[i], GREEK[i + 1:i + 11], 1))
    for n in range(1, 13):
        out.append((6, 'The next ten numbers in the %d times table after %d x %d' % (n, n, n),
                    [str(n * k) for k in range(n + 1, n + 11)], 1))
    return out


def build(path):
    if os.path.exists(path):
        os.remove(path)
    db = sqlite3.connect(path)
    db.executescript('''
        CREATE TABLE cards (cards_id INTEGER PRIMARY KEY, cards_title TEXT NOT NULL, mean_success REAL NOT NULL DEFAULT 0,
          cards_last_time_played TEXT, age_rating INTEGER NOT NULL DEFAULT 1, updated_at INTEGER NOT NULL DEFAULT 0,
          card_count INTEGER NOT NULL DEFAULT 0);
        CREATE TABLE answers (answers_id INTEGER PRIMARY KEY, answers_card INTEGER NOT NULL, answer TEXT NOT NULL,
          grade INTEGER NOT NULL, weight INTEGER NOT NULL DEFAULT 0, success REAL NOT NULL DEFAULT 0,
          adult_rated INTEGER NOT NULL DEFAULT 0, sort INTEGER NOT NULL DEFAULT 0);
        CREATE TABLE categories (category_id INTEGER PRIMARY KEY, category_name TEXT NOT NULL);
        CREATE TABLE card_category (card_id INTEGER NOT NULL, category_id INTEGER NOT NULL);
        CREATE TABLE card_references (card_id INTEGER NOT NULL, title TEXT, link TEXT);
        CREATE TABLE stats (mean REAL, median REAL, stdev REAL, totalCards INTEGER, easy REAL, mediumLow REAL,
          mediumHigh REAL, hard REAL, easymedium REAL, mediumhard REAL);
        CREATE TABLE last_cards (tableid INTEGER NOT NULL DEFAULT 0, last_card_id INTEGER NOT NULL);
    ''')
    for i, name in enumerate(CATEGORIES):
        db.execute('INSERT INTO categories VALUES (?, ?)', (i + 1, name))
    updated = 1704067200000  # 2024-01-01
    answer_id = 1
    means = []
    for card_id, (cat, title, answers, age) in enumerate(cards(), start=1):
        mean = round(rnd.uniform(0.05, 0.95), 3)
        means.append(mean)
        db.execute('INSERT INTO cards (cards_id, cards_title, mean_success, age_rating, updated_at) VALUES (?, ?, ?, ?, ?)',
                   (card_id, title, mean, age, updated))
        db.execute('INSERT INTO card_category VALUES (?, ?)', (card_id, cat + 1))
        for sort, answer in enumerate(answers):
            success = round(min(1.0, max(0.0, rnd.gauss(mean, 0.15))), 3)
            grade = 1 if success > 0.66 else 2 if success > 0.33 else 3
            # On some general cards with answers to spare, the last answer is only for grown-ups.
            adult = 1 if age == 1 and len(answers) > 11 and sort == len(answers) - 1 and card_id % 3 == 0 else 0
            db.execute('INSERT INTO answers VALUES (?, ?, ?, ?, ?, ?, ?, ?)',
                       (answer_id, card_id, answer, grade, rnd.randint(0, 5), success, adult, sort))
            answer_id += 1
        if card_id % 5 == 0:
            db.execute('INSERT INTO card_references VALUES (?, ?, ?)',
                       (card_id, 'About this card', 'https://example.org/cards/%d' % card_id))
    db.execute('INSERT INTO stats VALUES (?, ?, ?, ?, ?, ?, ?, ?, ?, ?)',
               (statistics.mean(means), statistics.median(means), statistics.pstdev(means), len(means),
                0.6, 0.35, 0.65, 0.4, 0.45, 0.55))
    db.commit()
    db.execute('VACUUM')
    db.close()


def build_legacy(path):
    if os.path.exists(path):
        os.remove(path)
    db = sqlite3.connect(path)
    db.execute('PRAGMA user_version = 9')
    db.commit()
    db.close()


if __name__ == '__main__':
    os.makedirs(OUT, exist_ok=True)
    build(os.path.join(OUT, 'top10v62_encrypted.sqlite'))
    build_legacy(os.path.join(OUT, 'pes_vres_core_data.v1.sqlite'))
